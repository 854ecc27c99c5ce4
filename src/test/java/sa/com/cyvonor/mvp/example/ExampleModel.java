/*
 * Parcelable model holding a single text, written to and read back from a parcel as one string.
 * TEXT is the bundle key under which tests and the presenter pass that text.
 */
package sa.com.cyvonor.mvp.example;

import android.os.Parcel;
import android.os.Parcelable;

public class ExampleModel implements Parcelable {
    public static final String TEXT = "text";
    public static final Creator<ExampleModel> CREATOR = new Creator<ExampleModel>() {
        @Override
        public ExampleModel createFromParcel(Parcel in) {
            return new ExampleModel(in.readString());
        }

        @Override
        public ExampleModel[] newArray(int size) {
            return new ExampleModel[size];
        }
    };
    public final String text;

    public ExampleModel(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
    }
}
