/*
 * Defines a TameableEntity subclass registered as "spider_11sit", plus its client renderer and a
 * static block model. The element constructor subscribes to the mod event bus, and initElements
 * stores the built EntityType in the static entity field. The packet constructor, func_90011_a and
 * the renderer registration all read that field, so initElements must run before any of them. Each
 * player interaction first runs the entity's own item-handling branches, then always passes the
 * entity's position, world and the entity itself to SitToWalk11Procedure. The model draws eight
 * identical 2x4x2 boxes plus three larger pieces, two of them tilted child parts, with no
 * animation.
 */
package spiders.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import spiders.SpidersRebornModElements;
import spiders.procedures.SitToWalk11Procedure;

@SpidersRebornModElements.ModElement.Tag
public class Spider11sitEntity extends SpidersRebornModElements.ModElement {
	/**
	 * Stays null until initElements runs; every reader below assumes it has already been set.
	 */
	public static EntityType entity = null;
	public Spider11sitEntity(SpidersRebornModElements instance) {
		super(instance, 52);
		// Registering here is what delivers the ModelRegistryEvent to the @SubscribeEvent method
		// registerModels below.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void initElements() {
		// CustomEntity::new is given twice: as the normal factory, and as the client factory
		// taking the FMLPlayMessages.SpawnEntity packet. The builder also sets classification
		// MONSTER, tracking range 128, update interval 3, and passes 0.5f, 0.5f to func_220321_a.
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER).func_220320_c()
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
				.func_220321_a(0.5f, 0.5f)).func_206830_a("spider_11sit").setRegistryName("spider_11sit");
		// The supplier reads the static field when it is called, not now, so it yields the type
		// built on the line above.
		elements.entities.add(() -> entity);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Client only; every instance renders with a fresh ModelSited and 0.5f passed to
		// MobRenderer.
		RenderingRegistry.registerEntityRenderingHandler(entity,
				renderManager -> new MobRenderer(renderManager, new ModelSited(), 0.5f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						// Ignores its argument and returns the same texture location for every
						// entity.
						return new ResourceLocation("spiders_reborn:textures/ccc.png");
					}
				});
	}
	public static class CustomEntity extends TameableEntity {
		/**
		 * Delegates with the static entity type, so a spawn packet arriving before initElements
		 * would pass null as the type.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
		}

		/**
		 * Uses the Forge spawning packet so that the client side builds the entity through the
		 * packet constructor set up as the custom client factory.
		 */
		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			// Superclass goals are added first; the three added here take priorities 1, 2 and 3,
			// and RandomWalkingGoal gets a speed argument of 0.
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new RandomWalkingGoal(this, 0));
			this.field_70714_bg.func_75776_a(2, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(3, new SwimGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223224_c_;
		}

		/**
		 * Returns false for every distance, whatever the nearest player is.
		 */
		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			return false;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// Both sound getters look the event up by name in the Forge registry on every call
			// rather than caching it.
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
		}

		/**
		 * Returns false without reaching the superclass in two cases: func_76364_f() of the source
		 * is an ArrowEntity or PotionEntity, or the source is one of four fixed DamageSource
		 * constants. Any other source and amount go to super.
		 */
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			if (source.func_76364_f()instanceof ArrowEntity)
				return false;
			if (source.func_76364_f()instanceof PotionEntity)
				return false;
			if (source == DamageSource.field_76379_h)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			if (source == DamageSource.field_76369_e)
				return false;
			if (source == DamageSource.field_180137_b)
				return false;
			return super.func_70097_a(source, amount);
		}

		/**
		 * retval starts as true, so a server-side call on a tamed entity by a non-owner, which
		 * matches no inner branch, returns true.
		 */
		@Override
		public boolean func_184645_a(PlayerEntity sourceentity, Hand hand) {
			ItemStack itemstack = sourceentity.func_184586_b(hand);
			boolean retval = true;
			Item item = itemstack.func_77973_b();
			// A spawn egg skips every custom branch and goes straight to the superclass.
			if (itemstack.func_77973_b()instanceof SpawnEggItem) {
				retval = super.func_184645_a(sourceentity, hand);
			} else if (this.field_70170_p.field_72995_K) {
				retval = (this.func_70909_n() && this.func_152114_e(sourceentity) || this.func_70877_b(itemstack));
			} else {
				if (this.func_70909_n()) {
					if (this.func_152114_e(sourceentity)) {
						// When the item passes func_219971_r, healing equals the item's food
						// value; otherwise the next branch heals a fixed 4. Both heal only while
						// func_110143_aJ() is below func_110138_aP(), so at full value the call
						// falls through to super.
						if (item.func_219971_r() && this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
							this.func_175505_a(sourceentity, itemstack);
							this.func_70691_i((float) item.func_219967_s().func_221466_a());
							retval = true;
						} else if (this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
							this.func_175505_a(sourceentity, itemstack);
							this.func_70691_i(4);
							retval = true;
						} else {
							retval = super.func_184645_a(sourceentity, hand);
						}
					}
				} else if (this.func_70877_b(itemstack)) {
					// An untamed entity consumes one accepted item on every attempt, but
					// func_193101_c runs only when nextInt(3) returns 0 (one chance in three) and
					// ForgeEventFactory.onAnimalTame returns false.
					this.func_175505_a(sourceentity, itemstack);
					if (this.field_70146_Z.nextInt(3) == 0 && !ForgeEventFactory.onAnimalTame(this, sourceentity)) {
						this.func_193101_c(sourceentity);
						this.field_70170_p.func_72960_a(this, (byte) 7);
					} else {
						this.field_70170_p.func_72960_a(this, (byte) 6);
					}
					this.func_110163_bv();
					retval = true;
				} else {
					// func_110163_bv is called only if the superclass reports the interaction as
					// handled.
					retval = super.func_184645_a(sourceentity, hand);
					if (retval)
						this.func_110163_bv();
				}
			}
			{
				double x = this.func_226277_ct_();
				double y = this.func_226278_cu_();
				double z = this.func_226281_cx_();
				Entity entity = this;
				// Runs after every branch, on both client and server, whatever retval is. The
				// procedure receives the position as boxed doubles under "x", "y" and "z".
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", field_70170_p);
				SitToWalk11Procedure.executeProcedure($_dependencies);
			}
			return retval;
		}

		@Override
		protected void func_110147_ax() {
			// Super runs first so that the inherited attributes exist before the null checks
			// below. Only field_111264_e is registered here when missing, which is why its value
			// is set without a check.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(5);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
		}

		/**
		 * Builds a fresh instance from the static entity type in this entity's world; the cast
		 * holds because initElements built that type with CustomEntity::new.
		 */
		public AgeableEntity func_90011_a(AgeableEntity ageable) {
			CustomEntity retval = (CustomEntity) entity.func_200721_a(this.field_70170_p);
			return retval;
		}

		/**
		 * Accepts only the item of Items.field_151078_bh; a null stack, or any other item, gives
		 * false. A new one-item stack is built on every call just to read its item.
		 */
		public boolean func_70877_b(ItemStack stack) {
			if (stack == null) {
				return false;
			}
			if (new ItemStack(Items.field_151078_bh, (int) (1)).func_77973_b() == stack.func_77973_b())
				return true;
			return false;
		}
	}

	/**
	 * Eight parts share a 2x4x2 box at y pivot 20, differing only in pivot x and z and in texture
	 * offset.
	 */
	public static class ModelSited extends EntityModel<Entity> {
		private final ModelRenderer Miercoles;
		private final ModelRenderer Diciembre;
		private final ModelRenderer Viernes;
		private final ModelRenderer Martes;
		private final ModelRenderer Enero;
		private final ModelRenderer skere;
		private final ModelRenderer skere_r1;
		private final ModelRenderer ekhere;
		private final ModelRenderer ekhere_r1;
		private final ModelRenderer lunes;
		private final ModelRenderer Domingo;
		private final ModelRenderer epkere;
		private final ModelRenderer Sabado;

		public ModelSited() {
			// The 64 and 32 set here are read when the boxes below map their texture offsets.
			field_78090_t = 64;
			field_78089_u = 32;

			Miercoles = new ModelRenderer(this);
			Miercoles.func_78793_a(4.2F, 20.0F, -2.53F);
			Miercoles.func_78784_a(25, 19).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

			Diciembre = new ModelRenderer(this);
			Diciembre.func_78793_a(-2.83F, 20.0F, 2.77F);
			Diciembre.func_78784_a(5, 4).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

			Viernes = new ModelRenderer(this);
			Viernes.func_78793_a(3.67F, 20.0F, 2.7F);
			Viernes.func_78784_a(20, 4).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

			Martes = new ModelRenderer(this);
			Martes.func_78793_a(3.23F, 20.0F, -5.1F);
			Martes.func_78784_a(20, 26).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

			Enero = new ModelRenderer(this);
			Enero.func_78793_a(-3.5F, 20.0F, 0.0F);
			Enero.func_78784_a(0, 12).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

			skere = new ModelRenderer(this);
			skere.func_78793_a(-1.0F, 18.0F, -6.0F);

			// This child's pivot is relative to skere, so (-1, 18, -6) plus (1, 6, 6) gives (0,
			// 24, 0). The box offset (-1, -6, -6) then puts its corner back at skere's pivot
			// before the tilt.
			skere_r1 = new ModelRenderer(this);
			skere_r1.func_78793_a(1.0F, 6.0F, 6.0F);
			skere.func_78792_a(skere_r1);
			setRotationAngle(skere_r1, -0.1745F, 0.0F, 0.0F);
			skere_r1.func_78784_a(43, 25).func_228303_a_(-1.0F, -6.0F, -6.0F, 5.0F, 4.0F, 3.0F, 0.0F, false);

			ekhere = new ModelRenderer(this);
			ekhere.func_78793_a(-1.67F, 20.0F, -2.93F);

			// As with skere_r1, (-1.67, 20, -2.93) plus (1.67, 4, 2.93) gives a pivot of (0, 24,
			// 0), and the box offset cancels it back.
			ekhere_r1 = new ModelRenderer(this);
			ekhere_r1.func_78793_a(1.67F, 4.0F, 2.93F);
			ekhere.func_78792_a(ekhere_r1);
			setRotationAngle(ekhere_r1, -0.2182F, 0.0F, 0.0F);
			ekhere_r1.func_78784_a(38, 16).func_228303_a_(-1.67F, -4.0F, -2.93F, 6.0F, 2.0F, 6.0F, 0.0F, false);

			lunes = new ModelRenderer(this);
			lunes.func_78793_a(4.2F, 20.0F, 0.0F);
			lunes.func_78784_a(25, 12).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

			Domingo = new ModelRenderer(this);
			Domingo.func_78793_a(-3.5F, 20.0F, -2.5F);
			Domingo.func_78784_a(0, 19).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

			epkere = new ModelRenderer(this);
			epkere.func_78793_a(-1.0F, 17.0F, 2.0F);
			epkere.func_78784_a(40, 3).func_228303_a_(0.0F, 0.0F, 0.0F, 5.0F, 5.0F, 5.0F, 0.0F, false);

			Sabado = new ModelRenderer(this);
			Sabado.func_78793_a(-2.37F, 20.0F, -4.83F);
			Sabado.func_78784_a(5, 26).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);
		}

		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
				float headPitch) {
			// the sitting pose is static, so no parts are animated
		}

		/**
		 * red, green, blue and alpha are ignored. The two child parts are drawn only through their
		 * parents, so drawing them here as well would render them twice.
		 */
		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green,
				float blue, float alpha) {
			Miercoles.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Diciembre.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Viernes.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Martes.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Enero.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			skere.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			ekhere.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			lunes.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Domingo.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			epkere.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Sabado.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * Writes the three rotation fields directly; it is used only for the two child parts.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	}

}
