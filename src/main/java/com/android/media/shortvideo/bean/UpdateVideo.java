/*
 * plain holder for a scene number and a data type, which DataManager.updateVideo reads to build
 * its request query
 */
package com.android.media.shortvideo.bean;

public class UpdateVideo {
    public int scene;
    public String data_type;

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }
}
