/*
 * Gson target for the recording calls; only archiveId is mapped, and Gson ignores any other fields
 * in the answer.
 */
package com.synetra.talscoutlite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to startrecording and stoprecording: the archive the recording is kept under.
 */
public class RecordingResult {

    @SerializedName("archiveId")
    @Expose
    private String archiveId;

    public String getArchiveId() {
        return archiveId;
    }
}
