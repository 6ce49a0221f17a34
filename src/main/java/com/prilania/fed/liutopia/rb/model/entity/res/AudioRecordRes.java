/*
 * Pairs a recording, whose audio URL sits inside a nested AudioRecord, with a list of nested
 * Sentences, each holding a channel type and a text.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;
import java.util.List;

public class AudioRecordRes implements Serializable {
    /**
     * Null until set, so reading the URL through getAudioRecord().getAudioUrl() throws a
     * NullPointerException while this field is null.
     */
    private AudioRecord audioRecord;
    private List<Sentences> sentences;

    public AudioRecord getAudioRecord() {
        return audioRecord;
    }

    public void setAudioRecord(AudioRecord audioRecord) {
        this.audioRecord = audioRecord;
    }

    public List<Sentences> getSentences() {
        return sentences;
    }

    public void setSentences(List<Sentences> sentences) {
        this.sentences = sentences;
    }

    public static class AudioRecord implements Serializable {
        private String audioUrl;

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }
    }

    /**
     * Each entry keeps its channelType as a free string with no fixed set of values here, and the
     * list keeps whatever order the setter received.
     */
    public static class Sentences implements Serializable {
        private String channelType;
        private String text;

        public String getChannelType() {
            return channelType;
        }

        public void setChannelType(String channelType) {
            this.channelType = channelType;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
