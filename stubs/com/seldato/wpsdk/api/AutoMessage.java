// Stand-in for the work-phone service's (com.seldato.wpsdk) automation message: its type, sequence
// number and JSON content.
package com.seldato.wpsdk.api;

public class AutoMessage {
    private int type;
    private int seq;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "AutoMessage{type=" + type + ", seq=" + seq + ", content=" + content + "}";
    }
}
