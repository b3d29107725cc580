package com.lordabex.salamshadi.SalamShadiStorageClasses;

import java.util.List;

/**
 * The backend's answer to a pages request: the page entries under "data".
 */
public class PagesDataPogo {

    private List<PagesData> data;

    public List<PagesData> getData() {
        return data;
    }
}
