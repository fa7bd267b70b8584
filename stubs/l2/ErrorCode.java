// Stand-in for Google datatransport internals (why events were dropped), which no registry here
// serves.
package l2;

public enum ErrorCode {
    REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
}
