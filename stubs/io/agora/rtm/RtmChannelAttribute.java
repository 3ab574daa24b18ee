// Stand-in for Agora RTM's RtmChannelAttribute (io.agora.rtm:rtm-sdk is not served): one key and value of a channel.
package io.agora.rtm;

public class RtmChannelAttribute {
    private String key;
    private String value;

    public RtmChannelAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
