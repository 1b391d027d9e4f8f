package com.tordabex;

import com.tordabex.home.NewMainInjector;

import sk.landetia.martin.apkanalyzer.ui.appdetail.l_2;

/**
 * 基类
 */
public abstract class AppDetailBase implements NewMainInjector,
        g.a.b.b.a, g.a.b.c.c.a.a_2, g.a.b.c.d.f_2.a,
        g.a.c.a, sk.landetia.martin.apkanalyzer.ui.appdetail.c_2, l_2 {

}
