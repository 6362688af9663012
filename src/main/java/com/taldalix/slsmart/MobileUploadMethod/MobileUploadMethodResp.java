package com.taldalix.slsmart.MobileUploadMethod;

public class MobileUploadMethodResp {
    /**
     * The file name is the only value taken from this reply.
     */
    public String filename;
}
