/*
 * Wraps another Cursor so that string and numeric reads go through StringCipher.decrypt, while
 * navigation, metadata, observer and lifecycle calls pass straight to the wrapped cursor. Every
 * numeric getter reads the column with getString, decrypts it and parses the text, which matches
 * how ContentValuesBuilder writes numbers as strings. A null decrypt result, or text that does not
 * parse, yields zero instead of an exception. getBlob and copyStringToBuffer return the raw stored
 * data without decrypting it.
 */
package app.db.statement;

import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

import app.core.crypto.StringCipher;

// Cursor wrapper that decrypts stored strings before returning or parsing them
public class DecodingCursor implements Cursor {

    /**
     * The wrapped cursor is this wrapper's only state, and closing the wrapper closes it.
     */
    public final Cursor cursor;

    public DecodingCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public void close() {
        cursor.close();
    }

    @Override
    public void copyStringToBuffer(int columnIndex, CharArrayBuffer charArrayBuffer) {
        // Copies the undecrypted column text, so the result can differ from what getString returns
        // for the same column.
        cursor.copyStringToBuffer(columnIndex, charArrayBuffer);
    }

    @Override
    public void deactivate() {
        cursor.deactivate();
    }

    @Override
    public byte[] getBlob(int columnIndex) {
        return cursor.getBlob(columnIndex);
    }

    @Override
    public int getColumnCount() {
        return cursor.getColumnCount();
    }

    @Override
    public int getColumnIndex(String s) {
        return cursor.getColumnIndex(s);
    }

    @Override
    public int getColumnIndexOrThrow(String s) throws IllegalArgumentException {
        return cursor.getColumnIndexOrThrow(s);
    }

    @Override
    public String getColumnName(int columnIndex) {
        return cursor.getColumnName(columnIndex);
    }

    @Override
    public String[] getColumnNames() {
        return cursor.getColumnNames();
    }

    @Override
    public int getCount() {
        return cursor.getCount();
    }

    @Override
    public double getDouble(int columnIndex) {
        // Decrypts the raw text before parsing. Decrypted text "3.5" returns 3.5, while "abc" or a
        // null result returns 0.0, so a stored zero and an unreadable value look the same to
        // callers.
        String encoded = StringCipher.decrypt(cursor.getString(columnIndex), 2);
        if (encoded == null) {
            return 0.0d;
        }
        try {
            return Double.parseDouble(encoded);
        } catch (NumberFormatException e) {
            return 0.0d;
        }
    }

    @Override
    public Bundle getExtras() {
        return cursor.getExtras();
    }

    @Override
    public float getFloat(int columnIndex) {
        String encoded = StringCipher.decrypt(cursor.getString(columnIndex), 2);
        if (encoded == null) {
            return 0.0f;
        }
        try {
            return Float.parseFloat(encoded);
        } catch (NumberFormatException e) {
            return 0.0f;
        }
    }

    @Override
    public int getInt(int columnIndex) {
        // Integer.parseInt throws inside the try for text outside the int range, such as
        // "3000000000", or for a decimal such as "1.5", and the method returns 0.
        String encoded = StringCipher.decrypt(cursor.getString(columnIndex), 2);
        if (encoded == null) {
            return 0;
        }
        try {
            return Integer.parseInt(encoded);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public long getLong(int columnIndex) {
        // Text beyond the long range, or text with a decimal point, is caught and yields 0L.
        String encoded = StringCipher.decrypt(cursor.getString(columnIndex), 2);
        if (encoded == null) {
            return 0L;
        }
        try {
            return Long.parseLong(encoded);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    @Override
    public Uri getNotificationUri() {
        return cursor.getNotificationUri();
    }

    @Override
    public int getPosition() {
        return cursor.getPosition();
    }

    @Override
    public short getShort(int columnIndex) {
        // Short.parseShort rejects anything outside -32768 to 32767, so decrypted "40000" returns
        // 0.
        String encoded = StringCipher.decrypt(cursor.getString(columnIndex), 2);
        if (encoded == null) {
            return 0;
        }
        try {
            return Short.parseShort(encoded);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String getString(int columnIndex) {
        // The decrypted text is returned unparsed; the numeric getters make this same decrypt call
        // with the same second argument before parsing.
        return StringCipher.decrypt(cursor.getString(columnIndex), 2);
    }

    @Override
    public int getType(int columnIndex) {
        // Reports the type of the stored, undecrypted value, which can differ from the type the
        // numeric getters parse it into.
        return cursor.getType(columnIndex);
    }

    @Override
    public boolean getWantsAllOnMoveCalls() {
        return cursor.getWantsAllOnMoveCalls();
    }

    @Override
    public boolean isAfterLast() {
        return cursor.isAfterLast();
    }

    @Override
    public boolean isBeforeFirst() {
        return cursor.isBeforeFirst();
    }

    @Override
    public boolean isClosed() {
        return cursor.isClosed();
    }

    @Override
    public boolean isFirst() {
        return cursor.isFirst();
    }

    @Override
    public boolean isLast() {
        return cursor.isLast();
    }

    @Override
    public boolean isNull(int columnIndex) {
        // Checks the raw column, so it is true only for a stored null, not for a value that
        // decrypts to null or fails to parse.
        return cursor.isNull(columnIndex);
    }

    @Override
    public boolean move(int offset) {
        // The position lives only in the wrapped cursor, so moves made on that cursor directly are
        // seen by this wrapper too.
        return cursor.move(offset);
    }

    @Override
    public boolean moveToFirst() {
        return cursor.moveToFirst();
    }

    @Override
    public boolean moveToLast() {
        return cursor.moveToLast();
    }

    @Override
    public boolean moveToNext() {
        return cursor.moveToNext();
    }

    @Override
    public boolean moveToPosition(int position) {
        return cursor.moveToPosition(position);
    }

    @Override
    public boolean moveToPrevious() {
        return cursor.moveToPrevious();
    }

    @Override
    public void registerContentObserver(ContentObserver contentObserver) {
        cursor.registerContentObserver(contentObserver);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        cursor.registerDataSetObserver(dataSetObserver);
    }

    @Override
    public boolean requery() {
        return cursor.requery();
    }

    @Override
    public Bundle respond(Bundle bundle) {
        return cursor.respond(bundle);
    }

    @Override
    public void setExtras(Bundle bundle) {
        cursor.setExtras(bundle);
    }

    @Override
    public void setNotificationUri(ContentResolver contentResolver, Uri uri) {
        cursor.setNotificationUri(contentResolver, uri);
    }

    @Override
    public void unregisterContentObserver(ContentObserver contentObserver) {
        cursor.unregisterContentObserver(contentObserver);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        cursor.unregisterDataSetObserver(dataSetObserver);
    }

}
