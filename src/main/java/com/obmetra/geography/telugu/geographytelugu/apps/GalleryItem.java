/*
 * Holds one grid tile: the bundled drawable id shown before a download, the downloaded image path
 * shown after one, and the package name used for the store link.
 */
package com.obmetra.geography.telugu.geographytelugu.apps;

public class GalleryItem {

    public String filePath;
    public String packageName;
    int imgId;

    public String getFilePath() {
        return filePath;
    }

    public int getImgId() {
        return imgId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setFilePath(String filePath) {

        this.filePath = filePath;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public void setPackageName(String packageName) {

        this.packageName = packageName;
    }

}
