/*
 * Reply nested three deep: response holds status, msg and data, data holds user, and user holds
 * id. Reaching the id takes getResponse().getData().getUser().getId(), and any link in that chain
 * is null when the reply lacks it.
 */
package com.alrino.eatmubaraklibrary.model.login;

/**
 * Reply of the sign-in call; data.user.id is the user id later calls send.
 */
public class SignInResponse {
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

        /**
         * msg has no getter, so it can only be seen through toString.
         */
        private String msg;

        private Data data;

        public String getStatus() {
            return status;
        }

        public Data getData() {
            return data;
        }

        @Override
        public String toString() {
            return "ClassPojo [status = " + status + ", msg = " + msg + ", data = " + data + "]";
        }
    }

    public static class Data {
        private User user;

        public User getUser() {
            return user;
        }

        @Override
        public String toString() {
            return "ClassPojo [user = " + user + "]";
        }
    }

    public static class User {
        private String id;

        public String getId() {
            return id;
        }

        @Override
        public String toString() {
            return "ClassPojo [id = " + id + "]";
        }
    }
}
