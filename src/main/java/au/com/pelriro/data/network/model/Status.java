package au.com.pelriro.data.network.model;

import com.torrezo.genie.utility.LegacyBaseResponseValue;

/**
 * The status block inside a reply's "d" object, for the replies whose callers ask isSuccess():
 * success is a "Result" of true.
 */
public class Status extends LegacyBaseResponseValue {

    public boolean isSuccess() {
        return Boolean.TRUE.equals(getResult());
    }
}
