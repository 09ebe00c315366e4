package com.pelvinex.internal;

import java.security.MessageDigest;

/**
 * Simple class for creating MD5 hashes.
 */
public final class Md5Hash {

    /**
     * Creates an MD5 hash.
     *
     * @param plainText
     *            the plain text to create the MD5 hash from.
     */
    public static String hash(final String plainText) throws Exception {
        // Create the MD5 digest
        final MessageDigest md = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so the hash of non-ASCII text depends on
        // it.
        md.update(plainText.getBytes());
        final byte byteData[] = md.digest();

        // Convert the byte data into hex
        final StringBuilder sb = new StringBuilder();
        for (int ii = 0; ii < byteData.length; ii++) {
            // Adding 0x100 and dropping the first digit keeps leading zeros, so 0x0a becomes "10a"
            // and then "0a". The result is always 32 lowercase hex characters.
            sb.append(Integer.toString((byteData[ii] & 0xff) + 0x100, 16).substring(1));
        }
        return sb.toString();
    }
}
