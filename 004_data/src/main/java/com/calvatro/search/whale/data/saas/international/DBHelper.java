/*
 * Wraps one JDBC connection and one Statement to a fixed MySQL database, shared across all
 * methods. Every public method is synchronized on the instance, so calls from several threads run
 * one at a time. SQL runs either at once via executeNow and executeQuery, or queued via execute,
 * which sends a batch every 100 calls; flush or close must be called to send the remainder. A
 * failing SQL call rebuilds the connection through createConnection, which closes the old pair
 * first.
 */
package com.calvatro.search.whale.data.saas.international;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DBHelper {
    public static final String url = "jdbc:mysql://db.example/search";
    public static final String name = "com.mysql.jdbc.Driver";

    public static final String user = "db_user";
    public static final String password = "<DB_PASSWORD>";

    public Connection conn = null;

    public Statement statement = null;

    /**
     * Counts every execute call since construction and is never reset, even after a reconnect, so
     * batches go out on multiples of 100 of that total.
     */
    int sqlNum = 0;

    /**
     * On this first call conn and statement start null, so a failed connect leaves statement null
     * and the constructor throws instead of returning a helper that cannot run.
     */
    public DBHelper() {
        createConnection();
        if (statement == null) {
            throw new IllegalStateException("Could not connect to database");
        }
    }

    /**
     * Errors are printed rather than thrown, so callers find out about a failed reconnect only
     * when the next call on statement fails.
     */
    public synchronized void createConnection() {
        closeQuietly(statement);
        closeQuietly(conn);
        try {
            Class.forName(name);//指定连接类型
            conn = DriverManager.getConnection(url, user, password);//获取连接
            statement = conn.createStatement();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void closeQuietly(AutoCloseable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On SQLException it prints the error and reconnects without rethrowing, so the caller cannot
     * tell the statement failed.
     */
    public synchronized void executeNow(String sql) {
        try {
            statement.execute(sql);//执行语句
        } catch (SQLException e) {
            e.printStackTrace();
            createConnection();
        }
    }

    public synchronized void execute(String sql) {
        try {
            sqlNum++;
            statement.addBatch(sql);//加入批处理，每100条提交一次
            // With 250 calls, the 100th and 200th send a batch; the last 50 stay queued until
            // flush or close.
            if (sqlNum % 100 == 0) {
                statement.executeBatch();
                statement.clearBatch();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            // The new statement starts with an empty batch, so SQL queued on the old one is not
            // resent; the caller gets the failure.
            createConnection();
            throw new IllegalStateException("batch failed", e);
        }
    }

    /**
     * Returns null when the SQL fails or produces an update count instead of rows. The ResultSet
     * belongs to the shared Statement, so any later call that runs SQL on it closes this result;
     * read it fully first.
     */
    public synchronized ResultSet executeQuery(String sql) {
        try {

            statement.execute(sql);//执行语句
            ResultSet rs = statement.getResultSet();
            return rs;
        } catch (SQLException e) {
            e.printStackTrace();
            createConnection();
        }
        return null;
    }

    /**
     * Sends whatever is queued and, on failure, reconnects and rethrows; the queued SQL is not
     * kept on the new statement.
     */
    public synchronized void flush() {
        try {
            statement.executeBatch();
        } catch (SQLException e) {
            e.printStackTrace();
            createConnection();
            throw new IllegalStateException("batch failed", e);
        }
    }

    /**
     * Sends the remaining batch, then closes the statement and connection in the finally block
     * even when that send throws.
     */
    public synchronized void close() {
        try {
            statement.executeBatch();
        } catch (SQLException e) {
            e.printStackTrace();
            throw new IllegalStateException("batch failed", e);
        } finally {
            closeQuietly(statement);
            closeQuietly(conn);
        }
    }
}
