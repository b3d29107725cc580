package com.lordabex.salamshadi.SalamShadiStorageClasses;

import java.util.List;

/**
 * The backend's answer to a pages request: its status, message and the page entries.
 */
public class PagesDataPogo {

    private String status;
    private String message;
    private List<PagesData> data;

    public List<PagesData> getData() {
        return data;
    }
}
