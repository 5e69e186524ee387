/*
 * Declares the Dagger component tree for the app. SingletonC is the root; ActivityRetainedC and
 * ServiceC sit below it, ActivityC and ViewModelC below the retained component, FragmentC and
 * ViewC below ActivityC, and ViewWithFragmentC below FragmentC. A parent reaches each child
 * through a small module that names the child as a subcomponent and binds its Builder to the
 * matching Hilt builder interface. For every child but ViewModelC, the parent also implements the
 * entry point that hands that builder out. Injector interfaces give components the inject methods
 * for IxnoNoApp, CallEventsReceiver, GetFireBaseMessagingService, BaseActivity and BaseFragment.
 */
package com.ixnono.app;

import com.ixnono.app.core.BaseActivity_GeneratedInjector;
import com.ixnono.app.core.BaseFragment_GeneratedInjector;
import com.ixnono.app.data.viewmodel.TokenGenerateViewModel_HiltModules;
import com.ixnono.app.di.module.ApplicationModule;
import com.ixnono.app.fcm.GetFireBaseMessagingService_GeneratedInjector;
import com.ixnono.app.receiver.CallEventsReceiver_GeneratedInjector;
import com.ixnono.app.ui.auth.viewmodel.ForgotPasswordViewModel_HiltModules;
import com.ixnono.app.ui.auth.viewmodel.LoginViewModel_HiltModules;
import com.ixnono.app.ui.auth.viewmodel.RegisterViewModel_HiltModules;
import com.ixnono.app.ui.dashboard.DashboardViewModel_HiltModules;
import com.ixnono.app.ui.dashboard.accountBalanceHistory.AccountBalanceViewModel_HiltModules;
import com.ixnono.app.ui.dashboard.buyCredits.BuyCreditsViewModel_HiltModules;
import com.ixnono.app.ui.dashboard.makeCalls.OutGoingCallViewModel_HiltModules;
import com.ixnono.app.ui.dashboard.makeCalls.callLogsHistory.CallLogsHistoryViewModel_HiltModules;
import com.ixnono.app.ui.dashboard.myNumbers.MyNumbersViewModel_HiltModules;
import com.ixnono.app.ui.dashboard.myProfile.changePassword.ChangePasswordViewModel_HiltModules;
import com.ixnono.app.ui.dashboard.notifications.NotificationsViewModel_HiltModules;
import com.ixnono.app.ui.dashboard.rentNumbers.PurchaseRentNumberViewModel_HiltModules;
import com.ixnono.app.ui.dashboard.rentNumbers.SelectCountryVIewModel_HiltModules;
import com.ixnono.app.ui.dashboard.rentNumbers.callForwarding.CallForwardingViewModel_HiltModules;
import com.ixnono.app.ui.dashboard.reuseNumber.ReuseServiceViewModel_HiltModules;
import com.ixnono.app.ui.dashboard.security.SecurityViewModel_HiltModules;
import com.ixnono.app.ui.dashboard.sendSMS.SendSMSViewModel_HiltModules;
import com.ixnono.app.ui.dashboard.smsToken.buy.BuyTokenViewModel_HiltModules;
import com.ixnono.app.ui.dashboard.smsToken.deposit.DepositTokenViewModel_HiltModules;
import com.ixnono.app.ui.dashboard.smsToken.earn.EarnSmsTokenViewModel_HiltModules;
import com.ixnono.app.ui.dashboard.smsToken.swap.SwapTokenViewModel_HiltModules;
import com.ixnono.app.ui.dashboard.smsToken.tokenHistory.TokenHistoryViewModel_HiltModules;
import com.ixnono.app.ui.dashboard.smsToken.transferToken.TransferTokenViewModel_HiltModules;
import com.ixnono.app.ui.dashboard.smsToken.withdraw.WithdrawTokenViewModel_HiltModules;
import com.ixnono.app.ui.dashboard.smsVerification.SmsVerificationViewModel_HiltModules;
import com.ixnono.app.ui.dashboard.transactionHistory.TransactionsHistoryViewModel_HiltModules;
import com.ixnono.app.ui.dashboard.voiceVerification.VoiceVerificationViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Dagger links the nested types through the class references in their annotations, so their order
 * in this file can change freely.
 */
public final class IxnoNoApp_HiltComponents {
  /**
   * Private, so the outer class is never instantiated and only groups the nested types.
   */
  private IxnoNoApp_HiltComponents() {
  }

  /**
   * Installed in SingletonC, this module makes ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Child of ActivityRetainedC, holding one BindsModule per ViewModel plus Hilt's factory module,
   * which the factory entry point exposes to HiltViewModelFactory. Its 28 BindsModules pair one
   * for one with the 28 KeyModules in ActivityRetainedC, so a ViewModel added to either list needs
   * its partner in the other.
   */
  @Subcomponent(
      modules = {
          AccountBalanceViewModel_HiltModules.BindsModule.class,
          BuyCreditsViewModel_HiltModules.BindsModule.class,
          BuyTokenViewModel_HiltModules.BindsModule.class,
          CallForwardingViewModel_HiltModules.BindsModule.class,
          CallLogsHistoryViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          DepositTokenViewModel_HiltModules.BindsModule.class,
          EarnSmsTokenViewModel_HiltModules.BindsModule.class,
          ForgotPasswordViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MyNumbersViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          OutGoingCallViewModel_HiltModules.BindsModule.class,
          PurchaseRentNumberViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          ReuseServiceViewModel_HiltModules.BindsModule.class,
          SecurityViewModel_HiltModules.BindsModule.class,
          SelectCountryVIewModel_HiltModules.BindsModule.class,
          SendSMSViewModel_HiltModules.BindsModule.class,
          SmsVerificationViewModel_HiltModules.BindsModule.class,
          SwapTokenViewModel_HiltModules.BindsModule.class,
          TokenGenerateViewModel_HiltModules.BindsModule.class,
          TokenHistoryViewModel_HiltModules.BindsModule.class,
          TransactionsHistoryViewModel_HiltModules.BindsModule.class,
          TransferTokenViewModel_HiltModules.BindsModule.class,
          VoiceVerificationViewModel_HiltModules.BindsModule.class,
          WithdrawTokenViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Extending the Hilt builder type lets Hilt code create this component without naming
    // ViewModelC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installed in SingletonC, so services hang directly off the root rather than off any activity.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Without this alias, the ServiceComponentBuilderEntryPoint that SingletonC implements would
     * have no binding to return.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * It has no modules and no injector interface, so it offers only what FragmentC and its
   * ancestors bind.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed only in ActivityC, so views get an activity-level parent, never a fragment-level
   * one.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC, so ViewModels
   * cannot see activity-level bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * ActivityRetainedC exposes no entry point for this builder; the binding is available only
     * within its graph.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Its injector interface supplies the inject method for GetFireBaseMessagingService; with no
   * modules, every dependency comes from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements GetFireBaseMessagingService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC that injects BaseActivity and supplies the default ViewModel
   * factories through Hilt's activity modules and entry points. It installs the FragmentC and
   * ViewC builder modules and implements both matching builder entry points.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements BaseActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // ActivityCBuilderModule binds this type to ActivityComponentBuilder, which ActivityRetainedC
    // hands out.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AccountBalanceViewModel_HiltModules.KeyModule.class,
          BuyCreditsViewModel_HiltModules.KeyModule.class,
          BuyTokenViewModel_HiltModules.KeyModule.class,
          CallForwardingViewModel_HiltModules.KeyModule.class,
          CallLogsHistoryViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          DepositTokenViewModel_HiltModules.KeyModule.class,
          EarnSmsTokenViewModel_HiltModules.KeyModule.class,
          ForgotPasswordViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MyNumbersViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          OutGoingCallViewModel_HiltModules.KeyModule.class,
          PurchaseRentNumberViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          ReuseServiceViewModel_HiltModules.KeyModule.class,
          SecurityViewModel_HiltModules.KeyModule.class,
          SelectCountryVIewModel_HiltModules.KeyModule.class,
          SendSMSViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          SmsVerificationViewModel_HiltModules.KeyModule.class,
          SwapTokenViewModel_HiltModules.KeyModule.class,
          TokenGenerateViewModel_HiltModules.KeyModule.class,
          TokenHistoryViewModel_HiltModules.KeyModule.class,
          TransactionsHistoryViewModel_HiltModules.KeyModule.class,
          TransferTokenViewModel_HiltModules.KeyModule.class,
          VoiceVerificationViewModel_HiltModules.KeyModule.class,
          WithdrawTokenViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // SingletonC reaches this builder through its retained-component builder entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed only in FragmentC, so a ViewWithFragmentC is always a child of a fragment's
   * component.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ApplicationModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements IxnoNoApp_GeneratedInjector,
      CallEventsReceiver_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Installed in ActivityC, so each FragmentC sees its activity's bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, whose builder entry point returns the builder bound here.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * With no modules and no injector interface, views receive only what ActivityC and its ancestors
   * bind.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityC that injects BaseFragment, exposes the fragment-level default ViewModel
   * factories, and hands out ViewWithFragmentC builders through its entry point.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements BaseFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // FragmentCBuilderModule binds this type, and ActivityC's fragment builder entry point returns
    // it.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }
}
