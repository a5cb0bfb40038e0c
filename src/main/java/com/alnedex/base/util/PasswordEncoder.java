/*
 * Reversibly scrambles strings. encode turns the UTF-8 bytes into Base64, adds a cycling offset to
 * each char modulo 128, then applies Base64 again, and decodeString undoes the same steps in
 * reverse order. Both rely on the package-level pair encodeBase64Chars and decodeBase64, which use
 * lookup tables filled once by the static block. Both public methods return an empty string for
 * null, empty or failing input instead of throwing.
 */
package com.alnedex.base.util;

public class PasswordEncoder {
    private PasswordEncoder(){
        throw new UnsupportedOperationException("cannot be instantiated");
    }
    
    /**
     * 编码
     * @return String
     */
    public static String encode(String data){
        // Null or empty input returns ""; any failure below is swallowed and also returns "".
        if(null==data||data.length()<1)
            return "";
        
        String result="";
        try{
            // The UTF-8 bytes are Base64-encoded, each char is shifted by a cycling offset, and
            // the result is Base64-encoded again.
            char[] rowBuf=encodeBase64(data.getBytes("utf-8"));
            // len is the length of the inner Base64 text: 4 chars for each started group of 3
            // bytes.
            int len=rowBuf.length;
            // One byte per char is enough, since every shifted value fits in 0..127.
            byte[]resultBuf=new byte[len];
            // len is a multiple of 4, so passFlag2 is exactly half of passFlag and sFlag equals
            // passFlag. Offsets count down from sFlag to passFlag2 and repeat; e.g. len 20 gives
            // 20, 19, …, 10, 20, … When len%64 is 0, no shift is applied.
            int passFlag=len%64;
            int passFlag2=passFlag/2;
            int sFlag=passFlag2*2;
            // eFlag holds the offset for the current char.
            int eFlag=sFlag;
            // E.g. with offset 20, 'A' (65) becomes 85 and 'z' (122) becomes 142 % 128 = 14;
            // decodeString turns 14 − 20 = −6 back into 122 by adding 128.
            for(int i=0;i<len;i++){
                // Modulo 128 keeps every value in 0..127, which decodeString undoes by subtracting
                // and adding 128 when the result is negative.
                resultBuf[i]=(byte)((rowBuf[i]+eFlag)%128);
                eFlag--;
                // The check comes after the decrement, so passFlag2 itself is still used once;
                // each cycle has passFlag2 + 1 offsets, 11 of them for len 20.
                if(eFlag<passFlag2){
                    eFlag=sFlag;
                    continue;
                }
            }
            
            // The outer Base64 turns the shifted values, which include control codes, back into
            // alphabet chars.
            result=new String(encodeBase64(resultBuf));
        }catch(Throwable e){
        }
        return result;
    }
    
    /**
     * 解码
     * @return String
     */
    public static String decodeString(String data){
        // Mirrors encode: null or empty input gives "".
        if(null==data||data.length()<1)
            return "";
        
        String result="";
        try{
            // decodeBase64 throws IllegalArgumentException for a bad length or char; the empty
            // catch then leaves result as "".
            byte[]newBuf=decodeBase64(data.toCharArray());
            // Input made only of padding, such as "====", decodes to no bytes.
            if(null==newBuf||newBuf.length<1){
                return "";
            }
            
            int len=newBuf.length;
            char[] rowBuf=new char[len];
            // The shifted buffer has the same length on both sides, so this recomputes the
            // encoder's offsets.
            int passFlag=len%64;
            int passFlag2=passFlag/2;
            int flag=passFlag2*2;
            int still=flag;
            for(int i=0;i<len;i++){
                // Bytes made by encode are 0..127, so the signed cast keeps their value.
                int flagi=(int)newBuf[i];
                flagi-=still;
                if(flagi<0){
                    flagi+=128;
                }
                
                rowBuf[i]=(char)flagi;
                still--;
                if(still<passFlag2){
                    still=flag;
                    continue;
                }
            }
            
            // Input whose unshifted chars don't form valid Base64 throws here and yields "".
            byte[] dataBuf=decodeBase64(rowBuf);
            if(null==dataBuf||dataBuf.length<1){
                return "";
            }
            
            // The bytes are read back as UTF-8, matching getBytes in encode.
            result=new String(dataBuf,"utf-8");
        }catch(Throwable e){
        }
        return result;
    }
    
    /**
     * encodeTable maps a 6-bit value 0..63 to its char; decodeTable maps a 7-bit char back to that
     * value.
     */
    private static char[] encodeTable;
    private static byte[] decodeTable ;
    static {
        // Standard alphabet: A-Z, a-z, 0-9, '+', '/'.
        encodeTable = new char[64] ;
        int i = 0;
        for (char x='A'; x<='Z'; x++) 
            encodeTable[i++] = ((char)x) ;
        for (char x='a'; x<='z'; x++) 
            encodeTable[i++] = ((char)x) ;
        for (char x='0'; x<='9'; x++) 
            encodeTable[i++] = ((char)x) ;
        encodeTable[i++] = '+' ;
        encodeTable[i++] = '/' ;

        // Chars outside the alphabet, including '=', map to -1 and are rejected while decoding.
        decodeTable = new byte[128] ;
        for (i=0; i<decodeTable.length; i++) 
            decodeTable[i] = -1 ;
        for (i=0; i<64; i++) 
            decodeTable[encodeTable[i]] = (byte)i ;
    }
    
    /**
     * A null array throws NullPointerException at ca.length, which encode's catch absorbs.
     */
    static char[] encodeBase64(byte[] ca) {
        return encodeBase64Chars(ca, ca.length);
    }
    
    static char[] encodeBase64Chars(byte[] a, int aLen) {

        // aLen must not exceed a.length.
        int numFullGroups = aLen/3 ;
        // The remainder is 0, 1 or 2 bytes, and the switch after the loop handles it.
        int numBytesInPartialGroup = aLen - 3*numFullGroups ;
        // Every 3 input bytes, or a final part of 3, become 4 chars; e.g. 5 bytes give 8 chars
        // ending in one '='.
        int resultLen = 4*((aLen + 2)/3) ;
        char[] result = new char[resultLen] ;

        // Holds the four output chars of one group before they are copied into result.
        char[] groupAsLong = new char[4];

        int inCursor = 0 ;
        int outCursor = 0 ;
        for (int i=0; i<numFullGroups; i++) {
            // & 0xff turns signed bytes into 0..255 before shifting; e.g. byte −1 becomes 255.
            int byte0 = a[inCursor++] & 0xff ;
            int byte1 = a[inCursor++] & 0xff ;
            int byte2 = a[inCursor++] & 0xff ;
            // The 24 bits split into four 6-bit indexes; e.g. 'M', 'a', 'n' (77, 97, 110) give 19,
            // 22, 5, 46, which is "TWFu".
            groupAsLong[0] = encodeTable[(byte0 >>> 2) & 0x3f] ;
            groupAsLong[1] = encodeTable[((byte0 << 4) & 0x30) 
                                         | ((byte1 >>> 4) & 0xf)] ;
            groupAsLong[2] = encodeTable[((byte1 << 2) & 0x3c) 
                                         | ((byte2 >>> 6) & 0x3)] ;
            groupAsLong[3] = encodeTable[byte2 & 0x3f] ;
            result[outCursor++] = (char)groupAsLong[0] ;
            result[outCursor++] = (char)groupAsLong[1] ;
            result[outCursor++] = (char)groupAsLong[2] ;
            result[outCursor++] = (char)groupAsLong[3] ;
        }

        int byte0, byte1, byte2 ;

        switch (numBytesInPartialGroup) {

        case 0 : 
            break ;

        // One leftover byte fills two chars, its low 2 bits followed by four zero bits, plus "==".
        case 1 :
            byte0 = a[inCursor++] & 0xff ;
            groupAsLong[0] = encodeTable[(byte0 >>> 2) & 0x3f] ;
            groupAsLong[1] = encodeTable[(byte0 << 4) & 0x30] ;
            groupAsLong[2] = '=' ;
            groupAsLong[3] = '=' ;
            result[outCursor++] = (char)groupAsLong[0] ;
            result[outCursor++] = (char)groupAsLong[1] ;
            result[outCursor++] = (char)groupAsLong[2] ;
            result[outCursor++] = (char)groupAsLong[3] ;
            break ;

        // Two leftover bytes fill three chars, the last padded with two zero bits, plus one '='.
        case 2 :
            byte0 = a[inCursor++] & 0xff ;
            byte1 = a[inCursor++] & 0xff ;
            groupAsLong[0] = encodeTable[(byte0 >>> 2) & 0x3f] ;
            groupAsLong[1] = encodeTable[((byte0 << 4) & 0x30) 
                                         | ((byte1 >>> 4) & 0xf)] ;
            groupAsLong[2] = encodeTable[((byte1 << 2) & 0x3c)] ;
            groupAsLong[3] = '=' ;
            result[outCursor++] = (char)groupAsLong[0] ;
            result[outCursor++] = (char)groupAsLong[1] ;
            result[outCursor++] = (char)groupAsLong[2] ;
            result[outCursor++] = (char)groupAsLong[3] ;
            break ;
        // The remainder is always 0, 1 or 2, so this branch is never taken.
        default: 
        }
        return result ;
    }
    
    /**
     * Throws IllegalArgumentException for bad input rather than returning null; a null array
     * throws NullPointerException.
     */
    static byte[] decodeBase64(char[] data) {
        int tempLen = data.length ;
        // Input length must be a multiple of 4.
        if ((tempLen % 4) != 0) 
            throw new IllegalArgumentException("Length of Base64 encoded input "
                    + "string is not a multiple of 4.") ;
        // Input made only of '=' chars ends with tempLen 0 and returns an empty array.
        while ((tempLen>0) && (data[tempLen-1]=='=')) 
            tempLen-- ;
        // Padding is stripped first; e.g. 8 chars with one '=' give tempLen 7 and 5 bytes.
        int outLen = (tempLen*3) / 4 ;

        byte[] buf = new byte[outLen] ;
        int outCursor = 0 ;

        int i = 0 ;

        // A lone char left after stripping, as in "Q===", reads a '=' as char1 and is rejected as
        // illegal.
        while (i < tempLen) {
            char char0 = data[i++] ;
            char char1 = data[i++] ;
            // Past the end, 'A' (value 0) stands in for the stripped padding.
            char char2 = (i < tempLen) ? data[i++] : 'A' ;
            char char3 = (i < tempLen) ? data[i++] : 'A' ;
            // Checked before indexing decodeTable, whose 128 entries cover only 7-bit chars.
            if ((char0>0x7f) || (char1>0x7f) || (char2>0x7f) || (char3>0x7f))
                throw new IllegalArgumentException("Illegal character in Base64"
                        + " encoded data.");

            byte byte0 = decodeTable[char0] ;
            byte byte1 = decodeTable[char1] ;
            byte byte2 = decodeTable[char2] ;
            byte byte3 = decodeTable[char3] ;
            if ((byte0<0) || (byte1<0) || (byte2<0) || (byte3<0))
                throw new IllegalArgumentException("Illegal character in Base64 "
                        + "encoded data.");

            // The four 6-bit values rebuild the 24 bits; e.g. "TWFu" gives 19, 22, 5, 46 and then
            // bytes 77, 97, 110.
            int concat = ((int)byte0) << 18 ;
            concat |= ((int)byte1) << 12 ;
            concat |= ((int)byte2) << 6 ;
            concat |= (int)byte3 ;
            byte c0 = (byte)((concat >> 16) & 0xff) ;
            byte c1 = (byte)((concat >> 8) & 0xff) ;
            byte c2 = (byte)(concat & 0xff) ;

            buf[outCursor++] = c0 ;
            // c1 and c2 are written only while within outLen, so padded groups add no extra bytes.
            if (outCursor < outLen) 
                buf[outCursor++] = c1 ;
            if (outCursor < outLen) 
                buf[outCursor++] = c2 ;
        }

        return buf ;
    }
}
