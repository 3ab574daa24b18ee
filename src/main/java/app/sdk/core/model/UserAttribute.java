package app.sdk.core.model;

/**
 * One user attribute as stored in user_attributes_table: key, value, the owner's uuid and its
 * type (1 marks attributes kept out of reports).
 */
public final class UserAttribute {
    public final String key;
    public final String value;
    public final String uuid;
    /** Set for attributes recorded while tracking is not allowed. */
    public final boolean anonymous;
    public final int type;
    public final String source;

    public UserAttribute(String key, String value, String uuid, boolean anonymous, int type, String source) {
        this.key = key;
        this.value = value;
        this.uuid = uuid;
        this.anonymous = anonymous;
        this.type = type;
        this.source = source;
    }
}
