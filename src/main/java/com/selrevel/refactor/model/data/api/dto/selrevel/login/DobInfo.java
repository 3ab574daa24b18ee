package com.selrevel.refactor.model.data.api.dto.selrevel.login;

import com.google.gson.annotations.SerializedName;

/**
 * The log-in answer's date-of-birth facts ("dob_info" beside the user): the date-of-birth status ("empty",
 * "valid" or "invalid"), whether the age is verified, and the account's e-mail with whether it is verified.
 */
public class DobInfo {
    @SerializedName("dob_status")
    private String dobStatus;

    @SerializedName("is_age_verified")
    private boolean ageVerified;

    @SerializedName("email")
    private String email;

    @SerializedName("has_email")
    private boolean hasEmail;

    public String getDobStatus() {
        return dobStatus;
    }

    public boolean isAgeVerified() {
        return ageVerified;
    }

    public String getEmail() {
        return email;
    }

    public boolean hasEmail() {
        return hasEmail;
    }
}
