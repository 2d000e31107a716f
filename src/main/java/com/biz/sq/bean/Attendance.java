package com.biz.sq.bean;

/**
 * The current location fix of a location screen: coordinates, accuracy radius (meters) and
 * address. A new fix replaces the held one only if its radius is not larger, so a cleared
 * position has the largest radius and takes the next fix whatever its accuracy.
 */
public class Attendance implements Cloneable {
    private double latitude;
    private double longitude;
    private float radius = Float.MAX_VALUE;
    private String locatinType;
    private String province;
    private String city;
    private String distract;
    private String address;
    private String status;
    /**
     * Address plus the reverse-geocoded description of the spot, when known.
     */
    public String addressDetail;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setLocatinType(String locatinType) {
        this.locatinType = locatinType;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistract() {
        return distract;
    }

    public void setDistract(String distract) {
        this.distract = distract;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Forgets the held fix, so the next one is taken.
     */
    public void clearPosition() {
        latitude = 0;
        longitude = 0;
        radius = Float.MAX_VALUE;
        locatinType = null;
        province = null;
        city = null;
        distract = null;
        address = null;
        status = null;
        addressDetail = null;
    }

    /**
     * A copy that later location updates do not change.
     */
    @Override
    public Attendance clone() {
        try {
            return (Attendance) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
