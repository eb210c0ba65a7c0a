/*
 * Holds one picture slot's local file path; null marks an empty slot.
 */
package com.teldaren.view.picture;

public class CDImage {
    public String filePath;
}
