/*
 * Declares an object-to-object encode step that can fail with EncoderException.
 */
package com.priribex.sd.enroll.app.codec;

import org.apache.commons.codec.EncoderException;

public interface ObjectEncoder {

    Object encode(Object source) throws EncoderException;
}
