/*
 * Response model that Gson fills by reflection: an error flag plus a list of Results, each with an
 * id, an English name, a name and a rank. The fields are private with no accessors, so besides
 * Gson only the two toString methods read them.
 */
package com.galtelor.onlinecourse.http;

import java.util.List;

public class Categories {

    private boolean error;
    private List<Results> results;

    @Override
    public String toString() {
        return "Categories{" +
                "error=" + error +
                ", results=" + results +
                '}';
    }

    public class Results {

        private String _id;
        private String en_name;
        private String name;
        private int rank;

        @Override
        public String toString() {
            return "Results{" +
                    "_id='" + _id + '\'' +
                    ", en_name='" + en_name + '\'' +
                    ", name='" + name + '\'' +
                    ", rank=" + rank +
                    '}';
        }
    }
}
