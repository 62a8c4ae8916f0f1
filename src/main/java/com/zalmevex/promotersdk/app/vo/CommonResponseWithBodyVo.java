/*
 * Models a response envelope made of a string code, a description and a Body holding a message,
 * two serviceable-area strings and a user ID, all plain settable fields.
 */
package com.zalmevex.promotersdk.app.vo;

public class CommonResponseWithBodyVo {
    private Body body;
    private String code;
    private String description;

    /**
     * Body is a non-static inner class, so in Java its public constructor needs an enclosing
     * CommonResponseWithBodyVo instance, as in outer.new Body(); a bare new Body() only compiles
     * inside an instance of the outer class.
     */
    public class Body {
        private String message;
        /**
         * serviceableArea and serviceableAreaTemp are separate fields with no link between them
         * here; setting one leaves the other unchanged.
         */
        private String serviceableArea;
        private String serviceableAreaTemp;
        private String userID;

        public Body() {
        }

        public String getMessage() {
            return this.message;
        }

        public String getServiceableArea() {
            return this.serviceableArea;
        }

        public String getServiceableAreaTemp() {
            return this.serviceableAreaTemp;
        }

        public String getUserID() {
            return this.userID;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setServiceableArea(String serviceableArea) {
            this.serviceableArea = serviceableArea;
        }

        public void setServiceableAreaTemp(String serviceableAreaTemp) {
            this.serviceableAreaTemp = serviceableAreaTemp;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }
    }

    public Body getBody() {
        return this.body;
    }

    public String getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
