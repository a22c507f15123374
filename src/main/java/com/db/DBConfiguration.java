/*
 * Holds the SQLite database file name and schema version number.
 */
package com.db;

public class DBConfiguration {
    public static final String DATABASE_NAME = "easy_tickets.db";
    public static final int DATABASE_VERSION = 2;
}
