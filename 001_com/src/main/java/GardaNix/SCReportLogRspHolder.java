/*
 * Boxes one SCReportLogRsp in a public mutable field so a response can be passed by reference.
 */
package GardaNix;

public final class SCReportLogRspHolder {

    public SCReportLogRsp value;

    public SCReportLogRspHolder(){}

    public SCReportLogRspHolder(SCReportLogRsp value) {
        this.value=value;
    }
}
