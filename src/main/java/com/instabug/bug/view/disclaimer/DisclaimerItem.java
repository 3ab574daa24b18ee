/*
 * Serializable key/value pair for one report field, with a multiline flag that defaults to false.
 */
package com.instabug.bug.view.disclaimer;

import java.io.Serializable;

public class DisclaimerItem implements Serializable {
    public String key;
    public String value;
    public boolean multiline = false;

    public DisclaimerItem(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
