/*
 * Decoded API reply that ApiCallback builds from the decrypted JSON. It holds an integer error
 * code, a message, and a data string that callers parse again as JSON.
 */
package com.tordabex.network;

public class ApiResponse extends BaseBean {
    private int error;
    private String message;
    private String data;

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * ApiCallback treats 0 as success and routes every other code to onError.
     */
    public int getError() {
        return this.error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "BaseBean{d=" + this.error + ", message='" + this.message + '\'' + ", data='" + this.data + '\'' + '}';
    }

}
