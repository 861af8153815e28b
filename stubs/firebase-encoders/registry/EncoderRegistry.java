/* Stand-in for firebase-encoders' EncoderConfig: where encoders are registered per class. */
package registry;

import encoders.ObjectEncoder;

public interface EncoderRegistry<T extends EncoderRegistry<T>> {
    EncoderRegistry registerEncoder(Class cls, ObjectEncoder encoder);
}
