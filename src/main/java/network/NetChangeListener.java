package network;

/** Told by App's net-change dispatcher when the connection changes. */
public interface NetChangeListener {
    void onWifiConnect();

    void onMobileConnect();

    void onNetAllDisconnect();
}
