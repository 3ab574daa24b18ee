package app.sdk.core.network.request;

/**
 * The file a multipart request uploads: the form field it goes under, the file's name, its path
 * (the content sent) and its media type.
 */
public class Attachment {

    public final String key;
    public final String name;
    public final String content;
    public final String type;

    public Attachment(String key, String name, String content, String type) {
        this.key = key;
        this.name = name;
        this.content = content;
        this.type = type;
    }
}
