package com.instabug.library.model;

import java.io.Serializable;

/**
 * A file attached to a report: its name, where it is stored and what kind of file it is.
 */
public class a implements Serializable {
    public String name;
    public String localPath;
    public String type;
}
