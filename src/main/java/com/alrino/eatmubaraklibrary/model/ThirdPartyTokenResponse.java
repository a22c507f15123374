package com.alrino.eatmubaraklibrary.model;

/**
 * Reply of the token call that checks the host's API key: the server time, the basic-auth user
 * and password for later calls, and in data the platform name and payment source id.
 */
public class ThirdPartyTokenResponse {
    private Response response;

    public Response getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "ClassPojo [response = " + response + "]";
    }

    public static class Response {
        private String status;

        private String msg;

        private String time;

        private String username;

        private String password;

        private Data data;

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }

        public Data getData() {
            return data;
        }

        @Override
        public String toString() {
            // The password is left out.
            return "ClassPojo [status = " + status + ", msg = " + msg + ", time = " + time + ", username = " + username + ", data = " + data + "]";
        }
    }

    public static class Data {
        private String source_name;

        private String payment_methods;

        public String getSource_name() {
            return source_name;
        }

        public String getPayment_methods() {
            return payment_methods;
        }

        @Override
        public String toString() {
            return "ClassPojo [source_name = " + source_name + ", payment_methods = " + payment_methods + "]";
        }
    }
}
