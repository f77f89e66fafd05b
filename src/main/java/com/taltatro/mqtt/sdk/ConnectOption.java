/*
 * Mutable holder of MQTT connection settings: server URI, credentials, timeouts, keep-alive,
 * in-flight limit, reconnect delay and persistence choices. Each setting has a getter and a setter
 * that assigns without checking. Every field except the persistence directory starts at a fixed
 * default, so a caller sets only what differs.
 */
package com.taltatro.mqtt.sdk;

public class ConnectOption {

    private int clientPersistence = 1;

    private int connectionTimeout = 10;

    /**
     * The only field without a default; it stays null until its setter is called.
     */
    private String filePersistenceDirectory;

    private int keepAliveInterval = 60;

    private int maxInflight = 50;

    private int maxReconnectDelay = 30000;

    /**
     * Credentials and server URI start as empty strings rather than null.
     */
    private String password = "";

    private String serverUri = "";

    private String userName = "";

    public int getClientPersistence() {
        return this.clientPersistence;
    }

    public int getConnectionTimeout() {
        return this.connectionTimeout;
    }

    public String getFilePersistenceDirectory() {
        return this.filePersistenceDirectory;
    }

    public int getKeepAliveInterval() {
        return this.keepAliveInterval;
    }

    public int getMaxInflight() {
        return this.maxInflight;
    }

    public int getMaxReconnectDelay() {
        return this.maxReconnectDelay;
    }

    public String getPassword() {
        return this.password;
    }

    public String getServerUri() {
        return this.serverUri;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setClientPersistence(int clientPersistence) {
        this.clientPersistence = clientPersistence;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setFilePersistenceDirectory(String filePersistenceDirectory) {
        this.filePersistenceDirectory = filePersistenceDirectory;
    }

    public void setKeepAliveInterval(int keepAliveInterval) {
        this.keepAliveInterval = keepAliveInterval;
    }

    public void setMaxInflight(int maxInflight) {
        this.maxInflight = maxInflight;
    }

    public void setMaxReconnectDelay(int maxReconnectDelay) {
        this.maxReconnectDelay = maxReconnectDelay;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The parameter is named serverIp, but the value is stored as the server URI that getServerUri
     * returns.
     */
    public void setServerUri(String serverIp) {
        this.serverUri = serverIp;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
