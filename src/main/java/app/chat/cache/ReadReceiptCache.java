package app.chat.cache;

import java.util.ArrayList;
import java.util.List;

import app.chat.data.ReadReceipt;

/** The read receipts not yet sent to the SDK's server; the chats' sync sends and removes them. */
public final class ReadReceiptCache {
    private static ReadReceiptCache instance;
    private final List<ReadReceipt> receipts = new ArrayList<>();

    private ReadReceiptCache() {
    }

    public static synchronized ReadReceiptCache getInstance() {
        if (instance == null) {
            instance = new ReadReceiptCache();
        }
        return instance;
    }

    public synchronized void add(ReadReceipt receipt) {
        receipts.add(receipt);
    }

    /** The receipts still to send, oldest first. */
    public synchronized List<ReadReceipt> getReceipts() {
        return new ArrayList<>(receipts);
    }

    /** The receipt reached the server. */
    public synchronized void remove(ReadReceipt receipt) {
        receipts.remove(receipt);
    }
}
