package app.helpers;

import ixtadex.MainActivity;

import i.d.b.b.a.c_2;

public class AdLoadListener extends c_2 {
	public AdLoadListener(MainActivity mainActivity) {
	}
	@Override
	public void d() {
		System.out.println("ads load activity");
	}
}
