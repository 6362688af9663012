/*
 * Carries five feature switches (check-in, product, call tracking, on/off duty and GPS tracking)
 * and the b2bb2c string, each with a plain getter and setter.
 */
package com.taldalix.slsmart.Common.bean;

public class AppActivityBean {

    /**
     * No constructor is declared, so every flag is false and b2bb2c is null until its setter runs.
     */
    private boolean check_in;
    private boolean product;
    private boolean call_track;
    private boolean on_off_duty;
    private boolean gps_track;
    private String b2bb2c;


    public boolean isCheck_in() {
        return check_in;
    }

    public void setCheck_in(boolean check_in) {
        this.check_in = check_in;
    }

    public boolean isProduct() {
        return product;
    }

    public void setProduct(boolean product) {
        this.product = product;
    }

    public boolean isCall_track() {
        return call_track;
    }

    public void setCall_track(boolean call_track) {
        this.call_track = call_track;
    }

    public boolean isOn_off_duty() {
        return on_off_duty;
    }

    public void setOn_off_duty(boolean on_off_duty) {
        this.on_off_duty = on_off_duty;
    }

    public boolean isGps_track() {
        return gps_track;
    }

    public void setGps_track(boolean gps_track) {
        this.gps_track = gps_track;
    }

    public String getB2bb2c() {
        return b2bb2c;
    }

    public void setB2bb2c(String b2bb2c) {
        this.b2bb2c = b2bb2c;
    }
}
