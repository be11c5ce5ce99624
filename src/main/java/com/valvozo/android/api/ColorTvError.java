/*
 * Pairs an error category with a message; the nested enum gives each category a fixed numeric code
 * and can map a code back to its constant.
 */
package com.valvozo.android.api;

public class ColorTvError {
    private ErrorCode errorCode;
    private String errorMessage;

    public ColorTvError(ErrorCode errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public enum ErrorCode {
        NO_ADS(1),
        NETWORK_ERROR(2),
        INVALID_REQUEST(3),
        INTERNAL_SERVER_ERROR(4),
        INTERNAL_SDK_ERROR(5);

        private int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Scans every constant in turn and returns null when none has the code, e.g. fromCode(0)
         * or fromCode(6), so callers must handle null.
         */
        public static ErrorCode fromCode(int code) {
            for (ErrorCode item : values()) {
                if (item.getCode() == code) {
                    return item;
                }
            }
            return null;
        }
    }
}
