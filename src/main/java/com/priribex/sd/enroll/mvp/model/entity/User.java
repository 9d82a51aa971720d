/*
 * Holds a login and an avatar URL. SerializedName maps the JSON key avatar_url onto avatarUrl, the
 * only field whose name differs from its key.
 */
package com.priribex.sd.enroll.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A user of the GitHub user list (GithubUserService).
 */
public class User {
    private String login;
    @SerializedName("avatar_url")
    private String avatarUrl;

    public String getLogin() {
        return login;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
