/*
 * Every field is static and reached only through its getter and setter, so the values are shared
 * by all screens in the process and last until the process ends. A screen writes a value before
 * starting or showing the next one, which reads it back. Nothing here saves the values to disk, so
 * a new process starts again from the defaults below. The setters store what they are given
 * without checks, and the JSON getters return the stored object itself, so changes made through it
 * are seen by every later reader.
 */
package com.lordabex.salamshadi.SalamShadiStorageClasses;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static values the screens hand to each other: the backend address, the last loaded profile or
 * list, the profile to open next, the stored search filters and page counts, and the chosen video.
 */
public class SalamShaadiStorageClass {

    // The backend address: the production host unless a run points it elsewhere with setBaseUrl.
    private static String baseUrl = "https://www.matrimony.example/api/";

    /**
     * Search age bounds are kept as strings, starting at "18" and "30"; nothing here checks that
     * the minimum stays below the maximum.
     */
    private static String minAgeSelect = "18";
    private static String maxAgeSelecct = "30";
    /**
     * The remaining filters start empty and keep whatever string a setter last stored.
     */
    private static String casteSelect = "";
    private static String motherTongueSelect = "";
    private static String maritalStatusSelect = "";
    private static String minHeightSelect = "";
    private static String maxHeightSelect = "";
    private static String complexionSelect = "";
    private static String educationSelect = "";
    private static String occupationSelect = "";
    private static String countryIdSelect = "";
    private static String stateIdSelect = "";
    private static String cityIdSelect = "";
    /**
     * profileId and idProfile are two separate slots; setting one leaves the other unchanged.
     */
    private static String profileId = "";
    private static String idProfile = "";
    private static String genderDetails = "";
    private static String searchString = "";
    /**
     * The four video fields are set independently, so a reader sees whatever was last stored in
     * each, not necessarily values from one video.
     */
    private static String videoCode = "";
    private static String videoTitle = "";
    private static String videoContent = "";
    private static String videoImage = "";
    /**
     * The page counts are ints starting at 20, one per list; a setter replaces a count with no
     * bounds check.
     */
    private static int pageCountProfiles = 20;
    private static int pageCountBride = 20;
    private static int pageCountGroom = 20;
    /**
     * Both start as null and stay null until setObject or setArray is called, so a reader that
     * runs first gets null.
     */
    private static JSONObject object;
    private static JSONArray array;

    /**
     * Read each time a request is built, so a new value from setBaseUrl reaches only requests
     * built after it. ApiClient also builds its Retrofit instance from this value on each call.
     */
    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Retrofit rejects a base address whose path does not end in a slash, so a value passed here
     * must keep the trailing slash for ApiClient to work.
     */
    public static void setBaseUrl(String baseUrl) {
        SalamShaadiStorageClass.baseUrl = baseUrl;
    }

    public static String getMinAgeSelect() {
        return minAgeSelect;
    }

    public static void setMinAgeSelect(String minAgeSelect) {
        SalamShaadiStorageClass.minAgeSelect = minAgeSelect;
    }

    public static String getMaxAgeSelecct() {
        return maxAgeSelecct;
    }

    public static void setMaxAgeSelecct(String maxAgeSelecct) {
        SalamShaadiStorageClass.maxAgeSelecct = maxAgeSelecct;
    }

    public static String getCasteSelect() {
        return casteSelect;
    }

    public static void setCasteSelect(String casteSelect) {
        SalamShaadiStorageClass.casteSelect = casteSelect;
    }

    public static String getMotherTongueSelect() {
        return motherTongueSelect;
    }

    public static void setMotherTongueSelect(String motherTongueSelect) {
        SalamShaadiStorageClass.motherTongueSelect = motherTongueSelect;
    }

    public static String getMaritalStatusSelect() {
        return maritalStatusSelect;
    }

    public static void setMaritalStatusSelect(String maritalStatusSelect) {
        SalamShaadiStorageClass.maritalStatusSelect = maritalStatusSelect;
    }

    public static String getMinHeightSelect() {
        return minHeightSelect;
    }

    public static void setMinHeightSelect(String minHeightSelect) {
        SalamShaadiStorageClass.minHeightSelect = minHeightSelect;
    }

    public static String getMaxHeightSelect() {
        return maxHeightSelect;
    }

    public static void setMaxHeightSelect(String maxHeightSelect) {
        SalamShaadiStorageClass.maxHeightSelect = maxHeightSelect;
    }

    public static String getComplexionSelect() {
        return complexionSelect;
    }

    public static void setComplexionSelect(String complexionSelect) {
        SalamShaadiStorageClass.complexionSelect = complexionSelect;
    }

    public static String getEducationSelect() {
        return educationSelect;
    }

    public static void setEducationSelect(String educationSelect) {
        SalamShaadiStorageClass.educationSelect = educationSelect;
    }

    public static String getOccupationSelect() {
        return occupationSelect;
    }

    public static void setOccupationSelect(String occupationSelect) {
        SalamShaadiStorageClass.occupationSelect = occupationSelect;
    }

    public static String getCountryIdSelect() {
        return countryIdSelect;
    }

    public static void setCountryIdSelect(String countryIdSelect) {
        SalamShaadiStorageClass.countryIdSelect = countryIdSelect;
    }

    public static String getStateIdSelect() {
        return stateIdSelect;
    }

    public static void setStateIdSelect(String stateIdSelect) {
        SalamShaadiStorageClass.stateIdSelect = stateIdSelect;
    }

    public static String getCityIdSelect() {
        return cityIdSelect;
    }

    public static void setCityIdSelect(String cityIdSelect) {
        SalamShaadiStorageClass.cityIdSelect = cityIdSelect;
    }

    public static String getProfileId() {
        return profileId;
    }

    public static void setProfileId(String profileId) {
        SalamShaadiStorageClass.profileId = profileId;
    }

    public static String getIdProfile() {
        return idProfile;
    }

    public static void setIdProfile(String idProfile) {
        SalamShaadiStorageClass.idProfile = idProfile;
    }

    public static String getGenderDetails() {
        return genderDetails;
    }

    public static void setGenderDetails(String genderDetails) {
        SalamShaadiStorageClass.genderDetails = genderDetails;
    }

    public static String getSearchString() {
        return searchString;
    }

    public static void setSearchString(String searchString) {
        SalamShaadiStorageClass.searchString = searchString;
    }

    public static String getVideoCode() {
        return videoCode;
    }

    public static void setVideoCode(String videoCode) {
        SalamShaadiStorageClass.videoCode = videoCode;
    }

    public static String getVideoTitle() {
        return videoTitle;
    }

    public static void setVideoTitle(String videoTitle) {
        SalamShaadiStorageClass.videoTitle = videoTitle;
    }

    public static String getVideoContent() {
        return videoContent;
    }

    public static void setVideoContent(String videoContent) {
        SalamShaadiStorageClass.videoContent = videoContent;
    }

    public static String getVideoImage() {
        return videoImage;
    }

    public static void setVideoImage(String videoImage) {
        SalamShaadiStorageClass.videoImage = videoImage;
    }

    public static int getPageCountProfiles() {
        return pageCountProfiles;
    }

    public static void setPageCountProfiles(int pageCountProfiles) {
        SalamShaadiStorageClass.pageCountProfiles = pageCountProfiles;
    }

    /**
     * The bride and groom lists keep separate counts, so changing one leaves the other as it was.
     */
    public static int getPageCountBride() {
        return pageCountBride;
    }

    public static void setPageCountBride(int pageCountBride) {
        SalamShaadiStorageClass.pageCountBride = pageCountBride;
    }

    public static int getPageCountGroom() {
        return pageCountGroom;
    }

    public static void setPageCountGroom(int pageCountGroom) {
        SalamShaadiStorageClass.pageCountGroom = pageCountGroom;
    }

    public static JSONObject getObject() {
        return object;
    }

    /**
     * MyAccountDisplayActivity stores the full userprofile answer here, and getObject later
     * returns that same reference.
     */
    public static void setObject(JSONObject object) {
        SalamShaadiStorageClass.object = object;
    }

    public static JSONArray getArray() {
        return array;
    }

    /**
     * Same sharing rule as the object: later readers receive the very array passed in.
     */
    public static void setArray(JSONArray array) {
        SalamShaadiStorageClass.array = array;
    }
}
