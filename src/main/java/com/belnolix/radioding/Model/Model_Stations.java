/*
 * Holds one station's name, image address and stream address, read and written through plain
 * getters and setters.
 */
package com.belnolix.radioding.Model;

/**
 * One station of a catalog: its name, its image and its stream.
 */
public class Model_Stations {
    public String station_name;
    String image_url;
    /**
     * The player and the followed list match stations by this stream address alone.
     */
    String streaming_url;

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getStreaming_url() {
        return streaming_url;
    }

    public void setStreaming_url(String streaming_url) {
        this.streaming_url = streaming_url;
    }
}
