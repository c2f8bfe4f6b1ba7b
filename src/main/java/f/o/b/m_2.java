package f.o.b;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

/**
 * The app's fragments under the shrunk name of androidx.fragment.app.Fragment: the real callbacks
 * call the shrunk ones, and the shrunk getters return the real values.
 */
public class m_2 extends Fragment implements f.a.e.c_2 {

    /** Set by subclasses where the callback's super call was; the bridge makes that call itself. */
    public boolean H;

    /** The fragment's arguments. */
    public Bundle j;

    public void Q(Bundle savedInstanceState) {
    }

    public View U(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void n0(View view, Bundle savedInstanceState) {
    }

    public void V() {
    }

    public void f0() {
    }

    public void T(Menu menu, MenuInflater inflater) {
    }

    public boolean d0(MenuItem item) {
        return false;
    }

    public void L(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        j = getArguments();
        Q(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return U(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        n0(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        V();
    }

    @Override
    public void onPause() {
        super.onPause();
        f0();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        T(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return d0(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L(requestCode, resultCode, data);
    }

    public final FragmentActivity g() {
        return getActivity();
    }

    public final Context m() {
        return getContext();
    }

    public final LayoutInflater t() {
        return getLayoutInflater();
    }

    public final Resources B() {
        return getResources();
    }

    public final LifecycleOwner G() {
        return getViewLifecycleOwner();
    }

    public final void D0(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    @Override
    public <I, O> f.a.e.d<I> i(f.a.e.g.a<I, O> contract, f.a.e.b<O> callback) {
        return new f.a.e.d<>(registerForActivityResult(contract, callback::a));
    }
}
