/*
 * Reply holding a Result code and Data.SearchResults. Each Records entry is a list of integer
 * lists, so every record is a row of numbers read by index.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * A LAN device's recording query reply.
 */
public class FindFileByTranDateBean {
    /**
     * Result is 0 when the reply lacks that key.
     */
    private int Result;
    private DataBean Data;

    public int getResult() {
        return Result;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<SearchResultsBean> SearchResults;

        public List<SearchResultsBean> getSearchResults() {
            return SearchResults;
        }

        public static class SearchResultsBean {
            private List<List<Integer>> Records;

            public List<List<Integer>> getRecords() {
                return Records;
            }
        }
    }
}
