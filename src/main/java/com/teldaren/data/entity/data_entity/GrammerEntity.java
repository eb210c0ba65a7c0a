/*
 * Holds a file_id and version pair as a plain bean with hand-written getters and setters that keep
 * the snake_case field name.
 */
package com.teldaren.data.entity.data_entity;

public class GrammerEntity {
    private String file_id;
    private  String version;

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
