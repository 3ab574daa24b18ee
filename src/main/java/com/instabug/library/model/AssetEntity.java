package com.instabug.library.model;

import java.io.File;

/** A remote asset and the local file it is (or will be) stored in. */
public class AssetEntity {

    public enum AssetType {
        IMAGE,
        VIDEO,
        AUDIO
    }

    public final String key;
    public final String url;
    public final File file;
    public final AssetType type;

    public AssetEntity(String key, String url, File file, AssetType type) {
        this.key = key;
        this.url = url;
        this.file = file;
        this.type = type;
    }
}
