/*
 * Deep-copies a Serializable object by writing it to an in-memory byte stream and reading it back.
 */
package com.teldaren.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 通过序列化深拷贝对象
 */
public class CloneUtils {

    private CloneUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T clone(T obj) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            oos.close();
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
            T copy = (T) ois.readObject();
            ois.close();
            return copy;
        } catch (Exception e) {
            throw new RuntimeException("clone failed", e);
        }
    }
}
