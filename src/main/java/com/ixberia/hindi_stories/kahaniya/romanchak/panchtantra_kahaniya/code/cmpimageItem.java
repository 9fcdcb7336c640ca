/*
 * Holds one grid cell's bitmap and title, which the grid adapter reads through the getters when
 * binding. Both fields can be replaced through the setters.
 */
package com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya.code;

import android.graphics.Bitmap;

public class cmpimageItem {
    private Bitmap cmpimage;
    private String cmptitle;

    public cmpimageItem(Bitmap cmpimage, String cmptitle) {
        this.cmpimage = cmpimage;
        this.cmptitle = cmptitle;
    }

    public Bitmap getImage() {
        return cmpimage;
    }

    public String getTitle() {
        return cmptitle;
    }

    public void setImage(Bitmap cmpimage) {
        this.cmpimage = cmpimage;
    }

    public void setTitle(String cmptitle) {
        this.cmptitle = cmptitle;
    }
}
