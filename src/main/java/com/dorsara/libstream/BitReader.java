/*
 * Reads bits most-significant first from a byte array, where only the first length bytes count,
 * and decodes unsigned and signed Exp-Golomb codes. A cursor made of bytePosition and bitPosition
 * (0 to 7) is shared by every read. Each read calls hasBits before touching the buffer and throws
 * BitReaderException when too few bits remain; advance only moves the cursor.
 */
package com.dorsara.libstream;

public class BitReader {

    public static class BitReaderException extends Exception {
    }

    public byte [] buffer;
    public int bytePosition = 0;
    public int bitPosition = 0;
    public int length;

    /**
     * LOW_BIT_MASKS[n] keeps the low 8-n bits of a byte, the bits still unread when the cursor
     * sits at bit n; HIGH_BIT_MASKS[n] keeps the top n bits.
     */
    public static final int [] LOW_BIT_MASKS = {0xFF, 0x7F, 0x3F, 0x1F, 0x0F, 0x07, 0x03, 0x01};
    public static final int [] HIGH_BIT_MASKS = {0x00, 0x80, 0xC0, 0xE0, 0xF0, 0xF8, 0xFC, 0xFE, 0xFF};

    public BitReader(byte[] bytes, int length) {
        this.buffer = bytes;
        this.length = length;
    }

    //assuming maximum number of consecutive ‘0’ bits is 31

    public int readUnsignedExpGolomb() throws BitReaderException {
        // Counts zero bits up to the first 1, reads that many more bits as a suffix, and returns
        // 2^zeros - 1 + suffix. For bits 00101: two zeros, suffix 01 = 1, result 3 + 1 = 4. A lone
        // 1 gives 0.
        int leadingZeros = 0;
        int value = 0;

        int bit = readBit();
        while (bit == 0 && leadingZeros <= 31) {
            leadingZeros++;
            bit = readBit();
        }
        // A 32nd zero ends the loop with leadingZeros at 32, which is rejected here.
        if (bit == 0 || leadingZeros > 31) {
            throw new BitReaderException();
        }

        int valueSize = leadingZeros;
        // Whole bytes of the suffix are read first, each shifted to its place from the top.
        while (valueSize >= 8) {
            int valueByte = readByte();
            value += valueByte << (valueSize - 8); // MSB
            valueSize -= 8;
        }

        if (valueSize > 0) {
            if (!hasBits(valueSize)) {
                throw new BitReaderException();
            }
            int newValue = buffer[bytePosition];
            if (bitPosition != 0) {
                if (valueSize > (8 - bitPosition)) {
                    // value spans into the next byte
                    int extraBits = valueSize - (8 - bitPosition);
                    // The suffix crosses a byte boundary: the top extraBits bits of the next byte
                    // become the low bits, and the unread low bits of the current byte are shifted
                    // above them.
                    newValue = (buffer[bytePosition + 1] & HIGH_BIT_MASKS[extraBits]) >> (8 - extraBits);
                    newValue += (buffer[bytePosition] & LOW_BIT_MASKS[bitPosition]) << extraBits;
                } else {
                    // The suffix fits in the current byte. With the cursor at bit 3 and 2 bits
                    // wanted, the mask is 0x1F & 0xF8 = 0x18, and the result is shifted down by 3.
                    int lowBits = LOW_BIT_MASKS[bitPosition] & HIGH_BIT_MASKS[bitPosition + valueSize];
                    newValue = (buffer[bytePosition] & lowBits) >> (8 - bitPosition - valueSize); // MSB
                }
            }
            else {
                newValue = buffer[bytePosition] & HIGH_BIT_MASKS[valueSize]; // MSB
                newValue = newValue >> (8 - valueSize);
            }
            advance(valueSize);

            value += newValue;
        }

        int mask = (1 << leadingZeros) - 1;
        value += mask;

        return value;
    }

    /**
     * Maps odd codes to positive and even codes to negative values: 1 to 1, 2 to -1, 3 to 2, 4 to
     * -2.
     */
    public int readSignedExpGolomb() throws BitReaderException {
        int uValue = readUnsignedExpGolomb();
        int sign = 1;
        if (uValue == 0) {
            return 0;
        }
        if ((uValue & 0x1) == 0) {
            sign = -1;
        }

        int sValue = uValue / 2;
        if (sign == 1) {
            sValue++;
        }

        return sign * sValue;
    }

    public int readByte() throws BitReaderException {
        if (!hasBits(8)) {
            throw new BitReaderException();
        }

        int newValue = buffer[bytePosition];
        // When unaligned, the unread low bits of this byte move to the top and the leading bits of
        // the next byte fill the rest; hasBits(8) has already made sure that next byte is within
        // length.
        if (bitPosition != 0) {
            newValue <<= bitPosition;
            newValue &= 0xff; // values bigger than 0xff are ignored
            newValue += (buffer[bytePosition + 1] & HIGH_BIT_MASKS[bitPosition]) >> (8 - bitPosition);
            ++bytePosition;
        }
        else {
            newValue = buffer[bytePosition] & 0xff;
            ++bytePosition;
        }
        return newValue;
    }

    public int readBit() throws BitReaderException {
        if (!hasBits(1)) {
            throw new BitReaderException();
        }
        int newValue = (buffer[bytePosition] >> (7 - bitPosition)) & 0x01;
        advance(1);
        return newValue;
    }

    public void skipBits(int bitsNumber) throws BitReaderException {
        if (!hasBits(bitsNumber)) {
            throw new BitReaderException();
        }
        advance(bitsNumber);
    }

    /**
     * Zero or negative counts return false, so skipBits(0) throws. For length 2 with the cursor at
     * byte 1 bit 4, asking for 4 bits ends exactly at bit 16 and passes, while 5 bits fails.
     */
    public boolean hasBits(int bitsNumber) {
        if (bitsNumber <= 0) {
            return false;
        }
        int nextBitPosition = bytePosition * 8 + bitPosition + bitsNumber;
        int byteEnd = nextBitPosition / 8;
        int bitEnd = nextBitPosition % 8;
        int bytesLength = length;
        return (byteEnd <= bytesLength) && ((byteEnd < bytesLength) || (bitEnd == 0));
    }

    /**
     * Does no bounds check. Extra bits carry into the byte count: bit 6 plus 5 bits gives byte +1,
     * bit 3.
     */
    public void advance(final int length) {
        bytePosition += length / 8;
        bitPosition += length % 8;
        bytePosition += bitPosition / 8;
        bitPosition %= 8;
    }
}
