/*
 * Gson fills these classes by field name. The outer "json" array becomes a list of JsonDTO, one
 * per attribute, and each one-letter field takes the key of the same name with case included, so M
 * matches only an uppercase key. Keys missing from the reply leave ints at 0 and the rest null.
 */
package com.valvolia.device.bean;

import java.util.List;

/**
 * Gson model of a device's full attribute reply: {"json":[{"n":name,"t":type,"a":flags,"M":max,"x":min,"s":step,
 * "v":value,"i":items or children,"l":label}, ...]}. The path is not in the JSON; the reader sets it.
 */
public class Bean {
    private List<JsonDTO> json;

    public List<JsonDTO> getJson() {
        return json;
    }

    public void setJson(List<JsonDTO> json) {
        this.json = json;
    }

    public static class JsonDTO {
        private String n;
        private int t;
        private int a;
        private int M;
        private int x;
        private int s;
        /**
         * v and i are typed Object, so Gson picks the Java type from the JSON: a number arrives as
         * a Double, text as a String, an array as a List and an object as a Map, and readers must
         * test the type before casting.
         */
        private Object v;
        private Object i;
        private String l;
        /**
         * transient makes Gson skip path both ways, so it is null after parsing and is never
         * written out.
         */
        private transient byte[] path;

        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }

        public int getT() {
            return t;
        }

        public void setT(int t) {
            this.t = t;
        }

        public int getA() {
            return a;
        }

        public void setA(int a) {
            this.a = a;
        }

        public int getM() {
            return M;
        }

        public void setM(int m) {
            M = m;
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getS() {
            return s;
        }

        public void setS(int s) {
            this.s = s;
        }

        public Object getV() {
            return v;
        }

        public void setV(Object v) {
            this.v = v;
        }

        public Object getI() {
            return i;
        }

        public void setI(Object i) {
            this.i = i;
        }

        public String getL() {
            return l;
        }

        public void setL(String l) {
            this.l = l;
        }

        public byte[] getPath() {
            return path;
        }

        public void setPath(byte[] path) {
            this.path = path;
        }
    }
}
