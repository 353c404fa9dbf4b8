// Stand-in for Fast Android Networking's StringRequestListener (R8 name d.d.e.c_2).
package d.d.e;

import com.androidnetworking.error.ANError;

public interface c_2 {
    void onResponse(String response);

    void onError(ANError anError);
}
