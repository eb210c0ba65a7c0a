/*
 * Holds one banner item's image string and can be serialized.
 */
package com.teldaren.view.widget.banner;

import java.io.Serializable;

public class MYBannerData implements Serializable {
    /**
     * An explicit UID avoids relying on a computed one.
     */
    private static final long serialVersionUID = 217350830028803104L;

    public enum BannerType {
        none
    }

    public String image;

    public MYBannerData(String image) {
        this.image = image;
    }
}
