package com.biz.sq.bean;

/**
 * Last network fix and last mock-location GPS fix seen by a location screen, with their times.
 */
public class Locationbean {
    private double latitude;
    private double longitude;
    private String time;
    private double mock_latitude;
    private double mock_longitude;
    private String mock_time;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setMock_latitude(double mock_latitude) {
        this.mock_latitude = mock_latitude;
    }

    public void setMock_longitude(double mock_longitude) {
        this.mock_longitude = mock_longitude;
    }

    public void setMock_time(String mock_time) {
        this.mock_time = mock_time;
    }
}
